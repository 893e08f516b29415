// Small stand-in for the StickySwitch widget library, written for this build (not the library's code).
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StickySwitch extends LinearLayout {
    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private final TextView left;
    private final TextView right;
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The labels are always the fixed texts Left and Right, and attrs only goes to the
        // LinearLayout constructor, unlike the StickySwitch library, which reads its left and
        // right texts from XML attributes such as ss_leftText and ss_rightText.
        left = label(context, "Left");
        right = label(context, "Right");
        show();
        setOnClickListener(v -> {
            direction = direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT;
            show();
            if (listener != null) {
                listener.onSelectedChange(direction, (direction == Direction.LEFT ? left : right).getText().toString());
            }
        });
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    private TextView label(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setPadding(24, 12, 24, 12);
        addView(t, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return t;
    }

    private void show() {
        boolean l = direction == Direction.LEFT;
        left.setBackgroundColor(l ? Color.DKGRAY : Color.LTGRAY);
        left.setTextColor(l ? Color.WHITE : Color.BLACK);
        right.setBackgroundColor(l ? Color.LTGRAY : Color.DKGRAY);
        right.setTextColor(l ? Color.BLACK : Color.WHITE);
    }
}
