/*
 * Focuses the field, puts the cursor after its last character and asks the input method to show
 * the soft keyboard for it. SHOW_IMPLICIT marks the request as not made directly by the user.
 */
package com.callano.dragon.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
