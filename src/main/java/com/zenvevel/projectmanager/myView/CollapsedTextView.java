/*
 * Keeps the text given to setText in fullText and shows it either cut to collapsedLines lines with
 * an end ellipsis or in full, optionally followed by the collapse tip. Every setter and textTurn
 * change one setting and then call updateText, which rebuilds what is shown from fullText.
 * updateText itself goes through setText, so the updating flag marks those calls as internal.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Text that shows collapsedLines lines (ending in an ellipsis) until textTurn() expands it; the
 * next textTurn() collapses it again. With turnText on, the expanded text ends with a "收起" tip,
 * on the last line (tipsGravity 0) or on a line of its own.
 */
public class CollapsedTextView extends AppCompatTextView {

    private static final String TIPS_COLLAPSE = "收起";

    private int collapsedLines;
    private boolean turnText;
    private int tipsGravity;
    private boolean expanded;
    private CharSequence fullText;
    /**
     * True only while updateText runs, so its own setText calls neither overwrite fullText with
     * the tipped text nor call updateText again.
     */
    private boolean updating;
    /**
     * Stays false until the constructor has set collapsedLines, so a setText made earlier, during
     * superclass construction, only records the text.
     */
    private boolean ready;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedLines = 3;
        turnText = true;
        ready = true;
        updateText();
    }

    public void setCollapsedLines(int collapsedLines) {
        this.collapsedLines = collapsedLines;
        updateText();
    }

    public void setTurnText(boolean turnText) {
        this.turnText = turnText;
        updateText();
    }

    public void setTipsGravity(int tipsGravity) {
        this.tipsGravity = tipsGravity;
        updateText();
    }

    public void textTurn() {
        expanded = !expanded;
        updateText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            // A null text is kept as "", so updateText still runs, since it stops only while
            // fullText is null.
            fullText = text == null ? "" : text;
        }
        super.setText(text, type);
        if (!updating && ready) {
            updateText();
        }
    }

    private void updateText() {
        if (fullText == null) {
            return;
        }
        updating = true;
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
            SpannableStringBuilder text = new SpannableStringBuilder(fullText);
            if (turnText) {
                // Example: fullText "abc" with tipsGravity 0 becomes "abc 收起"; any other gravity
                // puts 收起 on a new line after "abc".
                text.append(tipsGravity == 0 ? " " : "\n").append(TIPS_COLLAPSE);
            }
            setText(text);
        } else {
            setMaxLines(collapsedLines);
            setEllipsize(TextUtils.TruncateAt.END);
            setText(fullText);
        }
        updating = false;
    }
}
