// Stand-in for com.simplemobiletools.commons.views.MyCompatRadioButton of the Simple Mobile Tools commons library
// (not served by the registry): the plain widget it extends.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;

public class MyCompatRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public MyCompatRadioButton(Context context) {
        super(context);
    }

    public MyCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
