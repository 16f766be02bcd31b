/*
 * Shows a screen of explanatory text and one toggle button. The text has two headings in green at
 * a slightly larger size, each followed by plain numbered lines. The button's label depends on the
 * stored "close_home_banner" preference, and its clicks go to a CloseClickListener built with this
 * activity.
 */
package me.zaldenor.autoskip.ui;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import autoskip.core.base.ui.BaseActivity;
import autoskip.core.base.ui.CloseClickListener;
import autoskip.core.base.util.SpannableBuilder;
import autoskip.core.base.util.SettingsHelper;

import me.zaldenor.autoskip.R;

public final class CloseAdActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the lookups below return null.
        setContentView(R.layout.activity_close_ad);
        int green = ContextCompat.getColor(this, R.color.green500);
        TextView descTextView = (TextView) findViewById(R.id.desc);
        SpannableBuilder spanBuilder = new SpannableBuilder();
        // Both spans cover only this heading, making it green and 1.1 times the normal text size.
        spanBuilder.appendSpans("为什么有广告\n\n",
                new ForegroundColorSpan(green), new RelativeSizeSpan(1.1f));
        spanBuilder.append("1、想看下互联网界的牛皮癣广告收益如何\n" +
                "2、看能不能顺便赚取点收益\n\n");
        spanBuilder.appendSpans("为什么首页Banner广告可关闭\n\n",
                new ForegroundColorSpan(green), new RelativeSizeSpan(1.1f));
        spanBuilder.append("1、用户自愿显示吧，不想搞那么恶心\n" +
                "2、顺便测试下，能无条件关闭的情况下，有多少人会赞助点广告费\n\n");

        // Throws at once if the layout has no desc view, instead of failing later inside setText.
        Intrinsics.checkExpressionValueIsNotNull(descTextView, "desc");
        descTextView.setText(spanBuilder);

        View closeView = findViewById(R.id.btn_close);
        Intrinsics.checkExpressionValueIsNotNull(closeView, "findViewById(R.id.btn_close)");
        TextView btnClose = (TextView) closeView;
        // The preference defaults to false, so with nothing stored the label offers to close the
        // banner; once it is true, the label offers to show it again.
        btnClose.setText(SettingsHelper.getPreferences(this).getBoolean("close_home_banner", false)
                ? "打开首页Banner广告" : "关闭首页Banner广告");
        btnClose.setOnClickListener(new CloseClickListener(this));
    }
}
