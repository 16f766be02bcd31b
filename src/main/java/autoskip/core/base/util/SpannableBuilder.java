/*
 * Appends text with spans covering just that text; exclusive ends keep later appends outside them,
 * so appending cd after ab spans 2 to 4.
 */
package autoskip.core.base.util;

import android.text.SpannableStringBuilder;

public final class SpannableBuilder extends SpannableStringBuilder {
    public void appendSpans(CharSequence text, Object... spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
