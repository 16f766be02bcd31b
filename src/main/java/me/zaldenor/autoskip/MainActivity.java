/*
 * Shows whether the ad-skip service is enabled and sends the user to the system settings screen to
 * change it. Analytics is configured before super.onCreate, the views are bound once in onCreate,
 * and onResume rereads the service state each time the screen comes back to the foreground.
 */
package me.zaldenor.autoskip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

public final class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Bound in onCreate and only read in onResume, which the activity lifecycle calls after
     * onCreate.
     */
    private TextView status;

    private TextView gotoSetting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        StatService.setDebugOn(false);
        // 此处Appkey参数填写您在移动统计网站上生成组件化版本appkey
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View view = findViewById(R.id.status);
        status = (TextView) view;

        View view2 = findViewById(R.id.gotoSetting);
        gotoSetting = (TextView) view2;

        TextView textView = gotoSetting;
        textView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the settings screen; the label the user sees on returning is set by
                // onResume.
                MainActivity.this.startActivity(SkipStatusHelper.getSettingsIntent());
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextView textView;
        String text;
        // If enabled, show a service-on message with a turn-off label; otherwise show a
        // feature-off message with a turn-on label.
        if (SkipStatusHelper.isServiceEnabled((Context) this)) {
            TextView textView2 = status;
            textView2.setText((CharSequence) "服务已开启");
            textView = gotoSetting;
            text = "去关闭";
        } else {
            TextView textView3 = status;
            textView3.setText((CharSequence) "自动跳过启屏广告功能被关闭");
            textView = gotoSetting;
            text = "去开启";
        }
        textView.setText((CharSequence) text);
    }
}
