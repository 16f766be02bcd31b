/*
 * Builds a help screen that fills one text view with eight question and answer pairs, each
 * question colored and enlarged and each answer plain.
 */
package me.zaldenor.autoskip.ui;

import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import autoskip.core.base.ui.BaseActivity;
import autoskip.core.base.util.SpannableBuilder;

import me.zaldenor.autoskip.R;

/**
 * 常见问题界面
 */
public final class FaqActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base implementation runs first, as Android requires for onCreate, before the layout
		// is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
		// The color is resolved once and reused by every question heading below.
		final int questionColor = ContextCompat.getColor(this, R.color.questionColor);
		TextView usage = (TextView) findViewById(R.id.usage);
		SpannableBuilder s = new SpannableBuilder();
		// Each question gets its own color span and a 1.1x size span, and its two trailing
		// newlines leave a blank line before the answer.
		s.appendSpans("为什么有些App跳不过去\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("因为实现原理是查找文字，有些App用的是图片，基于有些App的跳过按钮没设置点击事件，是自己监听手指动作跳过的\n\n");
		s.appendSpans("为什么服务经常关闭\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("系统会限制后台服务运行，请给予相应的权限保证App存活，具体权限参考使用说明\n\n");
		s.appendSpans("打开服务时提示被东西遮挡无法打开\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("看下有没有App显示悬浮窗，如系统的悬浮球，先关了再试\n\n");
		s.appendSpans("在无障碍(辅助功能)页面找不到这个服务\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("可能被系统折叠了，看下有没有类似\"更多下载的服务\"的选项，点进去找\n\n");
		s.appendSpans("服务已开启，为什么还显示未开启\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("重新打开页面看看，想一下是否去设置页切换了\"个别应用单独适配的开关\"，并没有在切换后重启手机\n\n");
		s.appendSpans("手机发烫耗电严重\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("如果是刚开始试用发现此问题，重启下手机试试，如果还是不行，那很抱歉\n\n");
		s.appendSpans("有些场景被错误地跳过了，导致正常操作无法进行怎么办\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("如果是7.0及以上系统，可以在通知栏中添加一个临时禁用服务的开关，参考使用说明\n\n");
		s.appendSpans("无障碍页面提示服务故障，或打开后也完全不起作用\n\n", new ForegroundColorSpan(questionColor), new RelativeSizeSpan(1.1f));
		s.append("打开状态以App内显示为准，有时服务进入假死状态，系统可能处理有问题，服务就没办法恢复了，虽然无故障页面显示是打开状态，但其实是没用的，只能重启手机\n\n");
		// The text is assigned once, after all pairs have been appended.
		usage.setText(s);
	}
}
