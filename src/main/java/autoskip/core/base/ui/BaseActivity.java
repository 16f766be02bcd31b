/*
 * Base activity whose toolbar up arrow does the same as pressing Back.
 */
package autoskip.core.base.ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
