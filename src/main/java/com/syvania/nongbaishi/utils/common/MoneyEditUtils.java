package com.syvania.nongbaishi.utils.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制
 */
public class MoneyEditUtils {

    /**
     * Keeps at most two decimals, turns a leading "." into "0." and drops a leading zero before
     * another digit ("05" becomes "5"). Each edit re-enters the watcher until the text is stable.
     */
    public static void afterDotTwo(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf(".");
                if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                } else if (text.startsWith(".")) {
                    s.insert(0, "0");
                } else if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        });
    }
}
