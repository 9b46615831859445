/*
 * Tracks "@" mentions in a text field as blocks of start and length and keeps them in step with
 * edits. insertAitMemberInner writes a mention through the listener and records its block.
 * onTextChanged shifts later blocks, drops blocks an edit cuts into, and notes a typed "@" or a
 * one-character delete inside a block. afterTextChanged then acts on those notes through the
 * listener. Equal-length replacements leave the blocks unchanged.
 */
package com.zenvevel.projectmanager.uitls.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Watches an input field for "@" mentions. Each inserted "@name " is tracked as one block, so a
 * backspace inside it removes the whole mention.
 */
public class AitManager implements TextWatcher {

    /**
     * Where the next mention goes: just after the typed "@" or after the last inserted mention.
     */
    public int curPos;

    private final List<Block> blocks = new ArrayList<>();
    private AitTextChangeListener listener;
    private boolean ignoreTextChange;
    private Block pendingDelete;
    private boolean pendingSelect;

    public AitManager(Context context, String tid, boolean robot) {
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Inserts "name " at start, or "@name " when needInsertAitInText is true (the "@" was not
     * typed by the user).
     */
    public void insertAitMemberInner(String account, String name, int type, int start, boolean needInsertAitInText) {
        String content = (needInsertAitInText ? "@" : "") + name + " ";
        // The flag is set only while onTextAdd runs, so the watcher calls that the insertion
        // triggers are skipped. The shift on the next line moves the later blocks instead.
        ignoreTextChange = true;
        listener.onTextAdd(content, start, content.length());
        ignoreTextChange = false;
        shift(start, content.length());
        // Without an inserted "@", the block starts one earlier to include the "@" the user typed.
        // For example, name "Ann" at start 5 gives a block from 4 to 9 covering "@Ann ", and
        // curPos becomes 9.
        int blockStart = needInsertAitInText ? start : start - 1;
        blocks.add(new Block(blockStart, content.length() + start - blockStart));
        curPos = start + content.length();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ignoreTextChange)
            return;
        if (count > before) {
            Iterator<Block> it = blocks.iterator();
            while (it.hasNext()) {
                Block block = it.next();
                // Typing strictly inside a block breaks it, while typing at its first index only
                // pushes it right.
                if (block.start < start && block.start + block.length > start)
                    it.remove();
            }
            shift(start, count - before);
            // Only a net one-character insert that ends in "@" opens the picker. For example, "@"
            // typed at 3 sets curPos to 4.
            if (count - before == 1 && s.charAt(start + count - 1) == '@') {
                curPos = start + count;
                pendingSelect = true;
            }
        } else if (before > count) {
            int end = start + before - count;
            Block hit = null;
            Iterator<Block> it = blocks.iterator();
            while (it.hasNext()) {
                Block block = it.next();
                if (block.start < end && block.start + block.length > start) {
                    if (before - count == 1)
                        hit = block;
                    it.remove();
                }
            }
            shift(end, count - before);
            pendingDelete = hit;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (ignoreTextChange || listener == null)
            return;
        if (pendingDelete != null) {
            Block block = pendingDelete;
            pendingDelete = null;
            ignoreTextChange = true;
            listener.onTextDelete(block.start, block.length);
            ignoreTextChange = false;
            // The listener removed the other length - 1 characters, so blocks past the mention
            // move left by that much. For example, backspace on the space of "@Ann " at 4 gives
            // onTextDelete(4, 5), and later blocks end up 5 left of where they were, 1 from
            // onTextChanged and 4 here.
            shift(block.start + 1, 1 - block.length);
        }
        if (pendingSelect) {
            pendingSelect = false;
            listener.onSelect();
        }
    }

    private void shift(int from, int delta) {
        for (Block block : blocks) {
            if (block.start >= from)
                block.start += delta;
        }
    }

    private static class Block {
        int start;
        final int length;

        Block(int start, int length) {
            this.start = start;
            this.length = length;
        }
    }
}
